package app.core;

/**
 * Receives the events of a TitledView; the view only holds it for its subclasses.
 */
public interface TitleListener {
}
