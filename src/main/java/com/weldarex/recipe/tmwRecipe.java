/*
 * Declares an empty public class with no fields or methods.
 */
package com.weldarex.recipe;

public class tmwRecipe {
}
