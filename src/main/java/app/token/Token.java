/*
 * Empty interface with no members, usable as a common type tag.
 */
package app.token;

public interface Token {
}
