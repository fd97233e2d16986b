package de.solreren.nbaplayerquiz;

/**
 * Hält die gemeinsamen Daten der Activities: den Spieltyp, den ChooseActivity setzt und
 * MainActivity und ResultActivity lesen.
 */
public class Globals {

    private static Globals instance;

    private String gameType;

    public static synchronized Globals getInstance() {
        if (instance == null) {
            instance = new Globals();
        }
        return instance;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
}
