// Stand-in for the open-measurement SDK's view-tree walker (not served): keeps whether it is walking.
package com.iab.omid.library.bytedance2.walking;

public class TreeWalker {
    private static final TreeWalker INSTANCE = new TreeWalker();
    public boolean walking;

    public static TreeWalker getInstance() {
        return INSTANCE;
    }

    public void a() {
        walking = true;
    }

    public void b() {
        walking = false;
    }

    public void c() {
        walking = false;
    }
}
