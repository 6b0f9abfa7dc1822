/*
 * Value object for a word row. The list screens read its id, title and content, while the chapter
 * and material fields have no getters.
 */
package net.bradavik.offline.module;

/**
 * An article or shortcut entry: id, title (judul), content (arti), chapter and material.
 */
public class ItemListview {
    private int id;
    private String judulnya;
    private String artinya;
    private int idChapter;
    private String materi;

    public ItemListview(int id, String judulnya, String artinya, int idChapter, String materi) {
        this.id = id;
        this.judulnya = judulnya;
        this.artinya = artinya;
        this.idChapter = idChapter;
        this.materi = materi;
    }

    public int getId() {
        return id;
    }

    public String getJudulnya() {
        return judulnya;
    }

    public String getArtinya() {
        return artinya;
    }
}
