/*
 * Pairs two values of one caller-chosen type T, columns and attrs, with plain accessors; both
 * start null and nothing is checked.
 */
package alleren.com.bean;

public class ColumnsOrAttrsBean<T> {

    private T columns;
    private T attrs;

    public T getAttrs() {
        return attrs;
    }

    public void setAttrs(T attrs) {
        this.attrs = attrs;
    }

    public T getColumns() {
        return columns;
    }

    public void setColumns(T columns) {
        this.columns = columns;
    }
}
