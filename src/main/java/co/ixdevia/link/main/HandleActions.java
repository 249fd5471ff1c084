/*
 * Declares an empty class with no fields or methods.
 */
package co.ixdevia.link.main;

public class HandleActions {
}
