/*
 * Declares storage operations for a single Session: insert, replace, delete and load.
 */
package app.health.dao;

import model2.Session;

public interface GoalDao {
    void deleteGoal(Session goal);

    void insertGoal(Session goal);

    Session loadGoal();

    void replaceGoal(Session goal);
}
