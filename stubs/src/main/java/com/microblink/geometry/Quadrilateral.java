// Stand-in for the OCR SDK's Quadrilateral: four corners, clockwise from upper left.
package com.microblink.geometry;

public final class Quadrilateral {

    private final Point upperLeft;
    private final Point upperRight;
    private final Point lowerRight;
    private final Point lowerLeft;

    public Quadrilateral(Point upperLeft, Point upperRight, Point lowerRight, Point lowerLeft) {
        this.upperLeft = upperLeft;
        this.upperRight = upperRight;
        this.lowerRight = lowerRight;
        this.lowerLeft = lowerLeft;
    }

    /** Empty when all four corners are the same point, i.e. nothing was located. */
    public boolean isEmpty() {
        return same(upperLeft, upperRight) && same(upperLeft, lowerRight) && same(upperLeft, lowerLeft);
    }

    private static boolean same(Point a, Point b) {
        return a.getX() == b.getX() && a.getY() == b.getY();
    }

    public Point getUpperLeft() {
        return upperLeft;
    }

    public Point getUpperRight() {
        return upperRight;
    }

    public Point getLowerRight() {
        return lowerRight;
    }

    public Point getLowerLeft() {
        return lowerLeft;
    }
}
