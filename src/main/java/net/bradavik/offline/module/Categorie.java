/*
 * Holder for one category row. Only the id and the name have getters: the category list shows the
 * name and passes both on to ListArticles.
 */
package net.bradavik.offline.module;

/**
 * A row of table categories: id_cat, name, text, id_chap.
 */
public class Categorie {
    private int id;
    private String name;
    private String text;
    private int idChapter;

    public Categorie(int id, String name, String text, int idChapter) {
        this.id = id;
        this.name = name;
        this.text = text;
        this.idChapter = idChapter;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
