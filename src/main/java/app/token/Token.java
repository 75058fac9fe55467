package app.token;

/**
 * A token of the grammar; each kind is a stateless singleton.
 */
public interface Token {
}
