/*
 * Holds the state of one animated view that moves along a Path: the view, the path, an index, a
 * rotation, a size flag, and a PathMeasure with a distance. The constructor sets only five of
 * these; pathMeasure stays null and distance stays 0 until callers set them, so setPathMeasure
 * must run before getPathMeasure is used. The class does not implement Serializable and keeps a
 * View reference, so an instance that is still held keeps that view reachable.
 */
package com.syravio.module.post;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicZanAnimTo {

    private boolean isBig;
    /**
     * Nothing here builds this from path, so calling setPath later does not update it; callers
     * must replace both together.
     */
    private PathMeasure pathMeasure;
    private float distance;

    private View view;
    private Path path;
    private int index;
    private float rotation;


    /**
     * Stores the given references without copying them, so the caller's View and Path are shared,
     * and later changes to either show through here.
     */
    public DynamicZanAnimTo(View view, Path path, int index, float rotation, boolean isBig) {
        this.view = view;
        this.path = path;
        this.index = index;
        this.rotation = rotation;
        this.isBig = isBig;
    }

    public float getDistance() {
        return distance;
    }

    public int getIndex() {
        return index;
    }

    public Path getPath() {
        return path;
    }

    public PathMeasure getPathMeasure() {
        return pathMeasure;
    }

    public float getRotation() {
        return rotation;
    }

    public View getView() {
        return view;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setPathMeasure(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setView(View view) {
        this.view = view;
    }
}
