/*
 * Navigator subclass whose only added state is a public int count.
 */
package app.health.viewmodel;
import app.base.Navigator;


public final class HeartLeadCounter extends Navigator {

    public int count;
}
