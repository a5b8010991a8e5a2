package app.health.member;

import app.storage.PageDao2;

/** The heart-rate measurements' holder. */
public final class HeartRateMember {
    public final PageDao2 dao;

    public HeartRateMember(PageDao2 dao) {
        this.dao = dao;
    }
}
