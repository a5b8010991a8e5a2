package app.health.dao;

import AA.Jc_2;
import AA.eqbB_2;
import AA.g5a5H_2;

import FK.f3tC0_2;

import strings.StringDecoder;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import model2.TraceRecord;

public final class IntakeDaoImpl implements ItemDao2 {
    public final IntakeDeleter deleter;
    public final IntakeInserter inserter;
    public final g5a5H_2 __db;

    public IntakeDaoImpl(g5a5H_2 database) {
        this.__db = database;
        this.inserter = new IntakeInserter(database);
        this.deleter = new IntakeDeleter(database);
    }

    @Override
    public final ArrayList getChildren(long j) {
        String str = StringDecoder.decode("");
        TreeMap<Integer, Jc_2> treeMap = Jc_2.JUBz;
        Jc_2 query = Jc_2.H5KSG_2.H5KSG(1, str);

        query.hB(1, j);
        this.__db.q6MTj();

        Cursor cursor = eqbB_2.F67s(this.__db, query);
        try {
            int timestampIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));
            int categoryIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));
            int nameIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));
            int levelIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));
            int durationIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));
            int detailsIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));

            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long j2 = cursor.getLong(timestampIndex);
                String string = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                String string2 = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                int i = cursor.getInt(levelIndex);
                long j3 = cursor.getLong(durationIndex);
                String string3 = cursor.isNull(detailsIndex) ? null : cursor.getString(detailsIndex);
                arrayList.add(new TraceRecord(j2, string, string2, i, j3, string3));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insertAll(List<TraceRecord> list) {
        this.__db.q6MTj();
        this.__db.jr();

        try {
            this.deleter.zR(list);
            this.__db.g5a5H();
        } finally {
            this.__db.JUBz();
        }
    }

    @Override
    public final int updateItem(int i, long j, long j2, String str) {
        String str2 = StringDecoder.decode("");
        TreeMap<Integer, Jc_2> treeMap = Jc_2.JUBz;
        Jc_2 query = Jc_2.H5KSG_2.H5KSG(4, str2);

        query.hB(1, i);
        if (str == null) {
            query.hQ4pq(2);
        } else {
            query.R(2, str);
        }
        query.hB(3, j);
        query.hB(4, j2);
        this.__db.q6MTj();

        Cursor cursor = eqbB_2.F67s(this.__db, query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final int deleteItem(int i, long j, long j2) {
        String str = StringDecoder.decode("");
        TreeMap<Integer, Jc_2> treeMap = Jc_2.JUBz;
        Jc_2 query = Jc_2.H5KSG_2.H5KSG(3, str);

        query.hB(1, i);
        query.hB(2, j);
        query.hB(3, j2);
        this.__db.q6MTj();

        Cursor cursor = eqbB_2.F67s(this.__db, query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insertItem(TraceRecord traceRecord) {
        this.__db.q6MTj();
        this.__db.jr();
        try {
            this.inserter.HHk(traceRecord);
            this.__db.g5a5H();
        } finally {
            this.__db.JUBz();
        }
    }
}
