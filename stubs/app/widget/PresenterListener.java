// Stand-in for an androidx appcompat presenter callback interface that declares nothing called here.
package app.widget;

public interface PresenterListener {
}
