package com.belrovio.ui.view.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a tree built from a flat list of beans: its id, its parent's id, its label, its
 * index in the source list, and its child nodes.
 */
public class Node {

    private final int id;
    private final int pId;
    private final String name;
    private final int position;
    private final List<Node> children = new ArrayList<>();

    public Node(int id, int pId, String name, int position) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    /**
     * The index of this node's bean in the list the tree was built from.
     */
    public int getPosition() {
        return position;
    }

    public List<Node> getChildren() {
        return children;
    }
}
