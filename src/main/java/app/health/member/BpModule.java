package app.health.member;

import app.model.ScheduleEntry;
import app.storage.MetricsRepository;

import java.util.List;

/** The blood-pressure records' holder. */
public final class BpModule {
    public final MetricsRepository dao;

    public BpModule(MetricsRepository dao) {
        this.dao = dao;
    }

    // Stores each of the given records.
    public final void saveAll(List<ScheduleEntry> records) {
        for (ScheduleEntry record : records) {
            dao.insert(record);
        }
    }
}
