package androidx.recyclerview.widget;

/**
 * Stand-in for the recyclerview library's grid layout manager: the stand-in RecyclerView shows
 * its rows one under another.
 */
public class GridLayoutManager extends LinearLayoutManager {
}
