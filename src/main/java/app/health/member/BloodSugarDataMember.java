package app.health.member;

import app.storage.SampleDao2;

/** The blood-sugar readings' holder. */
public final class BloodSugarDataMember {
    public final SampleDao2 dao;

    public BloodSugarDataMember(SampleDao2 dao) {
        this.dao = dao;
    }
}
