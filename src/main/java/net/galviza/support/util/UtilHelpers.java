/*
 * Declares an empty package-private class with no members or behavior.
 */
package net.galviza.support.util;

class UtilHelpers {
}
