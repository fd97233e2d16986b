/*
 * Checks that shuffleArray only reorders. The 50 indices from arrayInit(0, 50) are shuffled and
 * sorted back, and they must then equal 0 to 49 in order, each exactly once.
 */
package de.solreren.nbaplayerquiz;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.util.Arrays;

public class HilfsklassenTest {

    @Test
    public void shuffledIndicesHoldEachIndexExactlyOnce() {
        int[] indices = Hilfsklassen.arrayInit(0, 50);
        Hilfsklassen.shuffleArray(indices);
        Arrays.sort(indices);
        int[] expected = new int[50];
        for (int k = 0; k < expected.length; k++) {
            expected[k] = k;
        }
        assertArrayEquals(expected, indices);
    }
}
