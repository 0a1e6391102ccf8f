/*
 * Converts between an ArrayList of Integer and an int array, keeping element order.
 */
package net.galviza.support.util2;

import java.util.ArrayList;

public class IntArrays {

    public static int[] toIntArray(ArrayList<Integer> collection) {
        final int size = collection.size();

        int[] intArray = new int[size];
        for (int i = 0; i < size; i++) {
            // Unboxing throws NullPointerException if the list holds a null.
            intArray[i] = collection.get(i);
        }

        return intArray;
    }

    public static ArrayList<Integer> toIntegerList(int[] array) {
        ArrayList<Integer> integerList = new ArrayList<Integer>(array.length);
        // Each int is boxed as it is added; the list is presized to the array length.
        for (Integer value : array) {
            integerList.add(value);
        }

        return integerList;
    }

}
