package app.storage;

import app.model.DetailItem;

import java.util.ArrayList;

public interface PageDao2 {
    void insert(DetailItem e);
    void replace(DetailItem e);
    DetailItem first();
    DetailItem last();
    ArrayList listAll();
    PageDetails pagesFor(int id);
    ArrayList listBySection(int p);
    ArrayList listByOwner(int ownerId);
    ArrayList listByParent(int ownerId);
    ArrayList listRange(int limit, int offset);
    storage.LiveQuery observeAll();
    storage.LiveQuery observeById(int id);
    int totalCount();
    int count();
    int countFor(int ownerId);
    int countByParent(int ownerId);
    int sumFor(int ownerId);
    int firstFor(int ownerId);
    int lastId();
    int maxId();
    PageListMapper pageQuery();
}
