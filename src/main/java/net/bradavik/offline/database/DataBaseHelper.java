/*
 * Wraps the bundled word.db SQLite file. Each read opens the file into mDatabase with
 * openDatabase, runs one query, builds model objects from the cursor, then calls closeDatabase.
 * Each write gets its own handle from getWritableDatabase and closes it after one statement, so no
 * connection stays open between calls. The queries expect the tables word, categories, favorite
 * and riwayat to already exist in the file, since the helper's create and upgrade callbacks add
 * nothing.
 */
package net.bradavik.offline.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.bradavik.offline.module.Categorie;
import net.bradavik.offline.module.ItemListview;
import net.bradavik.offline.module.ItemListviewRiwayat;

public class DataBaseHelper extends SQLiteOpenHelper {
    private Context mContext;
    private SQLiteDatabase mDatabase;
    /**
     * Directory path with a trailing slash, set by setDatabaseLocation, to which the copy code
     * appends DBNAME; it stays null until that method runs.
     */
    public static  String DBLOCATION;

    public static final String DBNAME ="word.db";



    public DataBaseHelper(Context context) {

        // Version 5 is passed to SQLiteOpenHelper, but with empty onCreate and onUpgrade a version
        // change runs no schema code.
        super(context, DBNAME, null, 5);
        this.mContext = context;
    }

    public static void setDatabaseLocation(Context mContext) {
        // For example, a database path ending in databases/word.db gives a DBLOCATION ending in
        // databases/ with the slash kept.
        DBLOCATION=mContext.getDatabasePath(DBNAME).getParent()+"/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void openDatabase(){
        String dbPath=mContext.getDatabasePath(DBNAME).getPath();
        // The early return reuses a handle that is still open, so a second call without
        // closeDatabase does not open another. Without a create flag, openDatabase throws if the
        // file does not exist.
        if (mDatabase!=null && mDatabase.isOpen()){
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath,null, SQLiteDatabase.OPEN_READWRITE);

    }
    public void closeDatabase(){
        // The handle is closed but not set to null; openDatabase's isOpen check deals with the
        // closed object.
        if (mDatabase!=null){
            mDatabase.close();
        }
    }

        public List<ItemListview> getListItem(int filter) {
            List<ItemListview> itemlist = new ArrayList<>();
            openDatabase();
            // The constructor reads word's columns by position (0, 2, 3, 5 and 1), so it depends
            // on that table's column order.
            Cursor cursor= mDatabase.rawQuery("SELECT * FROM word where filter="+filter+"  ",null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the do-while
            // is skipped and an empty list is returned.
            cursor.moveToFirst();

            if (!cursor.isAfterLast()){
                do{

                    ItemListview item = new ItemListview(cursor.getInt(0),cursor.getString(2),cursor.getString(3),cursor.getInt(5),cursor.getString(1));


                    itemlist.add(item);
                }while (cursor.moveToNext());

            }
        cursor.close();
        closeDatabase();
        return itemlist;
    }

    public List<ItemListview> getListItemFilterByIdCat(int id_cat) {
        List<ItemListview> itemlist = new ArrayList<>();
        openDatabase();
        Cursor cursor= mDatabase.rawQuery("SELECT * FROM word where id_cat="+id_cat+"  ",null);
        cursor.moveToFirst();

        if (!cursor.isAfterLast()){
            do{

                ItemListview item = new ItemListview(cursor.getInt(0),cursor.getString(2),cursor.getString(3),cursor.getInt(5),cursor.getString(1));


                itemlist.add(item);
            }while (cursor.moveToNext());

        }
        cursor.close();
        closeDatabase();
        return itemlist;

    }
    //ListItem FilterBy Judul
    public List<ItemListview> getListItemFilterByTitle(String title,int filter) {
         List<ItemListview> itemlist = new ArrayList<>();
        openDatabase();
        // The title is bound as a parameter wrapped in %, so it matches anywhere in the title:
        // "ab" matches "cabin". SQLite's LIKE ignores ASCII case by default.
        Cursor cursor= mDatabase.rawQuery("SELECT * FROM word where (title like ?) and filter="+filter,new String[]{"%"+title+"%"});

        cursor.moveToFirst();

        if (!cursor.isAfterLast()){
            do{

                ItemListview item = new ItemListview(cursor.getInt(0),cursor.getString(2),cursor.getString(3),cursor.getInt(5),cursor.getString(1));

                itemlist.add(item);
            }while (cursor.moveToNext());

        }

        cursor.close();
        closeDatabase();
        return itemlist;
    }
    //List Item Filter By Judul dan Categorie
    public List<ItemListview> getListItemFilterByTitleAndCategorie(String title, int idkategori) {
        List<ItemListview> itemlist = new ArrayList<>();
        openDatabase();
        Cursor cursor= mDatabase.rawQuery("SELECT * FROM word where (title like ? ) and id_cat="+idkategori,new String[]{"%"+title+"%"});
        cursor.moveToFirst();

        if (!cursor.isAfterLast()){
            do{

                ItemListview item = new ItemListview(cursor.getInt(0),cursor.getString(2),cursor.getString(3),cursor.getInt(5),cursor.getString(1));

                itemlist.add(item);
            }while (cursor.moveToNext());

        }

        cursor.close();
        closeDatabase();
        return itemlist;
    }

    public List<Categorie> getListCategories(int filter){
        List<Categorie> categorieList=new ArrayList<>();
        openDatabase();
        // Categorie reads columns 0 to 3 of categories by position.
        Cursor cursor=mDatabase.rawQuery("SELECT * FROM categories where id_chap="+filter,null);

        cursor.moveToFirst();
        if (!cursor.isAfterLast()){
            do{
                Categorie categorie = new Categorie(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getInt(3));
                categorieList.add(categorie);
            }while (cursor.moveToNext());
        }
        cursor.close();
        closeDatabase();
        return categorieList;
    }
    public List<Categorie> getListCategoriesFilterByTitle(String title, int filter){
        List<Categorie> categorieList=new ArrayList<>();
        openDatabase();
        Cursor cursor=mDatabase.rawQuery("SELECT * FROM categories where name like ? and id_chap="+filter,new String[]{"%"+title+"%"});

        cursor.moveToFirst();
        if (!cursor.isAfterLast()){
            do{
                Categorie categorie = new Categorie(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getInt(3));
                categorieList.add(categorie);
            }while (cursor.moveToNext());
        }
        cursor.close();
        closeDatabase();
        return categorieList;

    }
    //favorite list item
    public List<ItemListview> getFavoritesItemsList() {
        List<ItemListview> itemlist = new ArrayList<>();

        // The aliased columns come back in select order: id, nama, materi, idcap. The fifth
        // constructor argument repeats materi at index 2, because this query has no fifth column.
        // There is no order by, so rows come back in whatever order SQLite produces.
        String sql="select word.id as id, word.title as nama, categories.name as materi, categories.id_chap as idcap from favorite inner join word on word.id = favorite.id inner join categories on word.id_cat =  categories.id_cat ";
        openDatabase();
        Cursor cursor= mDatabase.rawQuery(sql,null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()){
            do{

                ItemListview item = new ItemListview(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getInt(3),cursor.getString(2));
                itemlist.add(item);
            }while (cursor.moveToNext());

        }



        cursor.close();
        closeDatabase();
        return itemlist;
    }
    //favorite item filterBY TITLE
    public List<ItemListview> getFavoritesItemsListFilterByTitle(String title) {
        List<ItemListview> itemlist = new ArrayList<>();

        String sql="select word.id as id, word.title as nama, categories.name as materi, categories.id_chap as idcap " +
                "from favorite inner join word on word.id = favorite.id " +
                "inner join categories on word.id_cat =  categories.id_cat " +
                "where word.title like ? order by favorite.id_fav asc ";
        openDatabase();
        Cursor cursor= mDatabase.rawQuery(sql,new String[]{"%"+title+"%"});
        cursor.moveToFirst();
        if (!cursor.isAfterLast()){
            do{

                ItemListview item = new ItemListview(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getInt(3),cursor.getString(2));
                itemlist.add(item);
            }while (cursor.moveToNext());

        }



        cursor.close();
        closeDatabase();
        return itemlist;
    }
    /**
     * Returns true when at least one favorite row has this id; the cursor and database are closed
     * on both paths.
     */
    public boolean getFavoritesItemsByItemId(int id ) {
        openDatabase();
        Cursor cursor = this.mDatabase.rawQuery("SELECT *"
                + "  FROM " +"favorite"+ " where id" + " =" + id, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            //close db and cursor
            cursor.close();
            closeDatabase();
            return true;
        }
        cursor.close();
        closeDatabase();
        return false;
    }

    //hapus favorite
    public boolean deleteFavoriteitem(int id) {
        // Returns true whenever the statement runs; a failure shows up as an exception from
        // execute, not as false.
        SQLiteDatabase dbInsert = this.getWritableDatabase();

        //delete row by favorite Id (id field)
        SQLiteStatement deleteStmt = dbInsert.compileStatement("delete from favorite"
                + " where " +"id"+ "=?");
        if (id != 0) {
            deleteStmt.bindString(1, String.valueOf(id));
        }
        deleteStmt.execute();

        dbInsert.close();

        return true;
    }
    public boolean deleteFavoriteitemArtikel(int id) {
        SQLiteDatabase dbInsert = this.getWritableDatabase();

        //unmark the article as favorite by Id (id field)
        SQLiteStatement deleteStmt = dbInsert.compileStatement("update word set favorit='no' "
                + " where " +"id"+ "=?");
        if (id != 0) {
            deleteStmt.bindString(1, String.valueOf(id));
        }
        deleteStmt.execute();

        dbInsert.close();

        return true;
    }
    //add favorite
    public boolean addFavoriteitem(int id) {
        SQLiteDatabase dbInsert = this.getWritableDatabase();
        SQLiteStatement insertStmt = dbInsert.compileStatement("INSERT INTO favorite (id) VALUES (?)");

            // bindDouble sends the int as a floating-point value, for example 7 as 7.0; the
            // column's affinity decides how it is stored.
            insertStmt.bindDouble(1, id);

        insertStmt.execute();

        dbInsert.close();

        return true;
    }
    public boolean addFavoriteitemArtikel(int id) {
        SQLiteDatabase dbInsert = this.getWritableDatabase();
        SQLiteStatement insertStmt = dbInsert.compileStatement("update word set favorit='yes' where id=?");

        

        insertStmt.bindDouble(1, id);

        insertStmt.execute();

        dbInsert.close();

        return true;
    }

    //menghapus semua favorite
    public void deleteSemuaFavoriteArtikel() {
        SQLiteDatabase dbInsert = this.getWritableDatabase();

        // Empties only the favorite table; the favorit flags in word keep their values.
        SQLiteStatement deleteStmt = dbInsert.compileStatement("delete from favorite");
        deleteStmt.execute();

        dbInsert.close();
    }







    //riwayat tambah
    public void addRiwayatItem(int id,int no_urut,String judul) {
        SQLiteDatabase dbInsert = this.getWritableDatabase();
        // OR REPLACE deletes any row that would clash on a unique key before inserting. So if
        // riwayat is keyed on id, reopening an article updates its no_urut instead of adding a
        // duplicate.
        SQLiteStatement insertStmt = dbInsert.compileStatement("INSERT or replace INTO riwayat (id, judul, no_urut) " +
                "VALUES (?,?,?) ");
        insertStmt.bindLong(1, id);
        // String.valueOf turns a null judul into the text "null", which matters because bindString
        // rejects null.
        insertStmt.bindString(2, String.valueOf(judul));
        insertStmt.bindLong(3, no_urut);

        insertStmt.execute();

        dbInsert.close();
    }
    //riwayat list item
    public List<ItemListviewRiwayat> getRiwayatItemsList() {
        List<ItemListviewRiwayat> itemlist = new ArrayList<>();

        // SELECT * lists riwayat's columns first and then word's, so the indexes 6 and 7 used
        // below depend on the column count and order of both tables. Rows with the highest no_urut
        // come first.
        String sql="SELECT * from riwayat INNER join word on riwayat.id = word.id order by no_urut desc";
        openDatabase();
        Cursor cursor= mDatabase.rawQuery(sql,null);

        cursor.moveToFirst();
        if (!cursor.isAfterLast()){
            do{

                ItemListviewRiwayat item = new ItemListviewRiwayat(cursor.getInt(0),cursor.getString(1),cursor.getInt(2),cursor.getInt(7),cursor.getString(6));
                itemlist.add(item);
            }while (cursor.moveToNext());

        }



        cursor.close();
        closeDatabase();
        return itemlist;
    }

    public void deleteRiwayatitemArtikel() {
        SQLiteDatabase dbInsert = this.getWritableDatabase();

        //deleted All
        SQLiteStatement deleteStmt = dbInsert.compileStatement("delete from riwayat");
        deleteStmt.execute();

        dbInsert.close();


    }

}
