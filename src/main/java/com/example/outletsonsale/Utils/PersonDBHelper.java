/*
 * SQLite helper over one table, saved, in saved.db, with an autoincrement id and five text columns
 * that match Outlets' getters. saveNewPerson inserts one row per call. peopleList runs a
 * parameterised, case-folded prefix match on description and rebuilds Outlets in id order. Raising
 * DATABASE_VERSION sends existing databases through onUpgrade, which drops the table with all
 * saved rows and recreates it.
 */
package com.example.outletsonsale.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.outletsonsale.Outlets;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the entries the user saves from Details, in the order they were saved.
 */
public class PersonDBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "saved.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "saved";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SALE = "sale";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_WEBSITE = "website";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_IMAGE = "image";

    public PersonDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses them, so ordering by _id gives saving
        // order.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_SALE + " TEXT, " + COLUMN_DESCRIPTION + " TEXT, " + COLUMN_WEBSITE + " TEXT, "
                + COLUMN_DATE + " TEXT, " + COLUMN_IMAGE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void saveNewPerson(Outlets outlet) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_SALE, outlet.getSale());
        values.put(COLUMN_DESCRIPTION, outlet.getDescription());
        values.put(COLUMN_WEBSITE, outlet.getWebsite());
        values.put(COLUMN_DATE, outlet.getDate());
        values.put(COLUMN_IMAGE, outlet.getImageLink());
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * The saved entries whose description, lowercased, starts with the lowercased filter, as
     * MainActivity's search keeps them; "" keeps them all.
     */
    public List<Outlets> peopleList(String filter) {
        List<Outlets> list = new ArrayList<>();
        // instr gives the 1-based position of the filter in the description, 0 when it is absent
        // and 1 for an empty filter, so = 1 means starts with. For filter sh, Shoes sale gives 1
        // and is kept, while big shoes gives 5 and is dropped. The filter is bound as a parameter,
        // so quotes in it are matched literally. SQLite's lower folds only ASCII letters by
        // default.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME
                + " WHERE instr(lower(" + COLUMN_DESCRIPTION + "), lower(?)) = 1 ORDER BY " + COLUMN_ID,
                new String[]{filter});
        while (cursor.moveToNext()) {
            list.add(new Outlets(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SALE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DESCRIPTION)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_WEBSITE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DATE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_IMAGE))));
        }
        cursor.close();
        return list;
    }
}
