/*
 * Callback that receives a ResultInfo on success, or a message plus a ResultInfo on failure.
 */
package app.analytics;

import model.ResultInfo;

public interface ResultListener {
    void onFailure(String message, ResultInfo info);

    void onResult(ResultInfo info);
}
