/*
 * Immutable holder for four integer values, one each for orange, green, blue and pink cards. The
 * values are set together in the constructor and read back only through the matching getters.
 */
package com.evneto.event;

public class GroupCardEvent {

    int oragen;
    int green;

    int blue;

    int pink;

    public GroupCardEvent(int oragen, int green, int blue, int pink) {
        this.oragen = oragen;
        this.green = green;
        this.blue = blue;
        this.pink = pink;
    }

    public int getOragen() {
        return oragen;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getPink() {
        return pink;
    }
}
