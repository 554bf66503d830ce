package unnamed;

/**
 * A subclass of BaseView that adds and overrides nothing.
 */
public class SettingsBaseView extends BaseView {
}
