/*
 * Turns a flat subject list into spinner rows. build links the beans into Node trees and flattens
 * them depth-first into mNodes, which getCount, getItem and both view methods read by position.
 * Each row shows only the node's name, with no indent for depth. refresh rebuilds from a new list
 * and notifies the spinner; the constructor builds once without notifying.
 */
package alleren.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrovio.ui.view.tree.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import alleren.com.bean.ExamSubjectBean;

/**
 * Spinner adapter over the subject tree. The flat list is linked into Nodes by parentId (a node
 * whose parent is not in the list is a root); mNodes holds the nodes shown: the roots, and their
 * descendants down to defaultExpandLevel.
 */
public class SimpleTreeAdapter<T extends ExamSubjectBean> extends BaseAdapter {

    /**
     * Each build clears and refills this same list object, so a reference taken from outside sees
     * the refreshed contents.
     */
    public List<Node> mNodes = new ArrayList<>();
    private final LayoutInflater inflater;
    private final int defaultExpandLevel;

    public SimpleTreeAdapter(Context context, List<T> data, int defaultExpandLevel) {
        this.inflater = LayoutInflater.from(context);
        this.defaultExpandLevel = defaultExpandLevel;
        build(data);
    }

    public void refresh(List<T> data) {
        build(data);
        notifyDataSetChanged();
    }

    private void build(List<T> data) {
        // Keyed by subjectId, in the order of data. A duplicate subjectId keeps the first bean's
        // place in the order but holds the later bean's node, with the later index i.
        Map<Integer, Node> nodes = new LinkedHashMap<>();
        for (int i = 0; i < data.size(); i++) {
            T bean = data.get(i);
            nodes.put(bean.getSubjectId(), new Node(bean.getSubjectId(), bean.getParentId(), bean.getSubjectName(), i));
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : nodes.values()) {
            Node parent = nodes.get(node.getpId());
            // The parent != node test keeps a subject whose parentId equals its own id from
            // becoming its own child; such a node becomes a root instead. Example: id 1 with
            // parent 0 and id 2 with parent 1 gives node 1 as a root (0 is absent) with node 2
            // under it.
            if (parent != null && parent != node) {
                parent.getChildren().add(node);
            } else {
                roots.add(node);
            }
        }
        mNodes.clear();
        // Roots are level 0. With defaultExpandLevel 1, the roots and their direct children are
        // shown; with 0, only the roots.
        addShown(roots, 0);
    }

    private void addShown(List<Node> nodes, int level) {
        for (Node node : nodes) {
            mNodes.add(node);
            if (level < defaultExpandLevel) {
                addShown(node.getChildren(), level + 1);
            }
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Node getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // Both platform spinner layouts have a TextView as their root, which this cast relies on;
        // a recycled view is reused whichever of the two it came from.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        view.setText(mNodes.get(position).getName());
        return view;
    }
}
