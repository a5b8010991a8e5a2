// Stand-in for the ad SDK's ad view base: what every presenter asks of its view.
package contract;

public interface BaseView {
    void setPresenter(BasePresenter presenter);

    void setOrientation(int orientation);

    void close();
}
