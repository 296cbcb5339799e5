package app.core;

/**
 * The GoPin error mapper that GoPinNetworkModule provides; GoPin failures themselves are turned into
 * user-facing messages by GoPinNetworkError.getErrorDetailsFromResponse.
 */
public class GoPinErrorMapper {
}
