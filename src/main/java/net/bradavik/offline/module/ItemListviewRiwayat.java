/*
 * Value object for a history row. The history adapter shows its title, the id and category have
 * getters, and the order number and content have none.
 */
package net.bradavik.offline.module;

/**
 * A history entry: article id, title, order number, category and content.
 */
public class ItemListviewRiwayat {
    private int id;
    private String judulnya;
    private int noUrut;
    private int kategori;
    private String isi;

    public ItemListviewRiwayat(int id, String judulnya, int noUrut, int kategori, String isi) {
        this.id = id;
        this.judulnya = judulnya;
        this.noUrut = noUrut;
        this.kategori = kategori;
        this.isi = isi;
    }

    public int getId() {
        return id;
    }

    public String getJudulnya() {
        return judulnya;
    }

    public int getKategori() {
        return kategori;
    }
}
