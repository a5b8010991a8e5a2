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

import model2.SummaryEntry;

public final class ProfileDaoImpl implements ProfileDao {
    public final ProfileDeleter deleter;
    public final ProfileInserter inserter;
    public final g5a5H_2 __db;

    public ProfileDaoImpl(g5a5H_2 database) {
        this.__db = database;
        this.inserter = new ProfileInserter(database);
        this.deleter = new ProfileDeleter(database);
        new ProfileReplacer(database);
    }

    @Override
    public final ArrayList loadAll() {
        String str = StringDecoder.decode("");

        TreeMap<Integer, Jc_2> treeMap = Jc_2.JUBz;
        Jc_2 query = Jc_2.H5KSG_2.H5KSG(0, str);
        this.__db.q6MTj();
        ArrayList arrayList;
        Cursor cursor = eqbB_2.F67s(this.__db, query);
        try {
            int count = cursor.getCount();
            arrayList = new ArrayList(count);

            while (cursor.moveToNext()) {
                long j = cursor.getLong(0);
                String string = cursor.isNull(1) ? null : cursor.getString(1);
                int i = cursor.getInt(2);
                int i2 = cursor.getInt(3);
                int i3 = cursor.getInt(4);
                int i4 = cursor.getInt(5);

                arrayList.add(new SummaryEntry(j, string, i, i2, i3, i4));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return arrayList;
    }

    @Override
    public final void insertAll(List<SummaryEntry> list) {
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
    public final SummaryEntry findByName(String str) {
        String str2 = StringDecoder.decode("");

        TreeMap<Integer, Jc_2> treeMap = Jc_2.JUBz;
        Jc_2 query = Jc_2.H5KSG_2.H5KSG(1, str2);
        if (str == null) {
            query.hQ4pq(1);
        } else {
            query.R(1, str);
        }
        this.__db.q6MTj();

        Cursor cursor = eqbB_2.F67s(this.__db, query);
        try {
            int idIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));
            int nameIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));
            int typeIdIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));
            int unitIdIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));
            int minValueIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));
            int maxValueIndex = f3tC0_2.jwA(cursor, StringDecoder.decode(""));

            SummaryEntry summaryEntry = null;
            if (cursor.moveToFirst()) {
                summaryEntry = new SummaryEntry(cursor.getLong(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getInt(typeIdIndex), cursor.getInt(unitIdIndex), cursor.getInt(minValueIndex), cursor.getInt(maxValueIndex));
            }
            return summaryEntry;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void replaceAll(ArrayList list) {
        this.__db.q6MTj();
        this.__db.jr();
        try {
            this.inserter.zR(list);
            this.__db.g5a5H();
        } finally {
            this.__db.JUBz();
        }
    }
}
