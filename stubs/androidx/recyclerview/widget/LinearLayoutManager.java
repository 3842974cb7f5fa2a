package androidx.recyclerview.widget;

/**
 * Stand-in for the recyclerview library's linear layout manager: the stand-in RecyclerView
 * already lays its rows out one under another.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
}
