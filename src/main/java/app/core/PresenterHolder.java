package app.core;

/**
 * It is an interface focused on providing search card callbacks
 */
public interface PresenterHolder {

  SearchCardCallback getPresenter();

}
