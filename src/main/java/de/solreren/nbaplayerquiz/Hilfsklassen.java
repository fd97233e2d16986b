/*
 * Helpers that build an index array and shuffle it in place.
 */
package de.solreren.nbaplayerquiz;

import java.util.Random;

/**
 * Klasse für verschiedene Hilfsfunktionen
 */
public class Hilfsklassen {

    // Mischfunktion von arrays (Fisher-Yates mit XOR-Tausch)
    static void shuffleArray(int[] ar) {
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // This guard is required because XOR-swapping a slot with itself would set it to 0.
            if (index != i) {
                ar[index] ^= ar[i];
                ar[i] ^= ar[index];
                ar[index] ^= ar[i];
            }
        }
    }

    // Initialisierungsfunktion für arrays
    static int[] arrayInit(int from, int to) {
        // The length is to, so slots below from stay 0: for example, arrayInit(2,5) gives
        // [0,0,2,3,4].
        int[] a = new int[to];
        while(from <= (to-1)) {
            a[from] = from;
            from++;
        }
        return a;
    }
}
