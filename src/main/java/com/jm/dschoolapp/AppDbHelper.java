/*
 * Creates and resets the local SQLite schema: a login_info table for the saved login row, and an
 * init_info table seeded with one row (uid 0, isfirst 1). onCreate runs when the database file is
 * first opened. onUpgrade runs when the version passed to the constructor is higher than the
 * stored one; it drops both tables and rebuilds them the same way, so any saved login is lost on
 * upgrade.
 */
package com.jm.dschoolapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDbHelper extends SQLiteOpenHelper {

    public AppDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists login_info(uid integer, mobile varchar, password varchar, trueName varchar, sex varchar, state integer, isStu integer)");
        db.execSQL("create table if not exists init_info(uid integer, isfirst integer)");
        // The seed insert has no guard, so init_info holds exactly one row only because both
        // onCreate and onUpgrade start from empty tables.
        db.execSQL("insert into init_info(uid, isfirst) values(0, 1)");
        System.out.println("database create");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
        // Dropping first means the rebuild below starts empty, so the seed insert again leaves
        // exactly one init_info row.
        db.execSQL("drop table if exists login_info");
        db.execSQL("drop table if exists init_info");
        db.execSQL("create table if not exists login_info(uid integer, mobile varchar, password varchar, trueName varchar, sex varchar, state integer, isStu integer)");
        db.execSQL("create table if not exists init_info(uid integer, isfirst integer)");
        db.execSQL("insert into init_info(uid, isfirst) values(0, 1)");
        System.out.println("database version "+newVersion);
    }
}
