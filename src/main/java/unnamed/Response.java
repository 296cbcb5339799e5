package unnamed;

/**
 * A response handed out by a result source.
 */
public class Response {
}
