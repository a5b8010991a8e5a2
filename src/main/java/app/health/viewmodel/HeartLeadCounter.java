package app.health.viewmodel;

import navigation.Navigator;

public final class HeartLeadCounter extends Navigator {

    public int count;
}
