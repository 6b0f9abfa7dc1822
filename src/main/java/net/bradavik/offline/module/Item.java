package net.bradavik.offline.module;

/**
 * One home grid cell: the drawable named by icon, with label under it.
 */
public class Item {
    private int id;
    private String icon;
    private String label;

    public Item(int id, String icon, String label) {
        this.id = id;
        this.icon = icon;
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
