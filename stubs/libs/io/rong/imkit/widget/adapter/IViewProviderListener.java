/* Stand-in for RongCloud's IMKit (io.rong.imkit.widget.adapter.IViewProviderListener), which no registry here serves. */
package io.rong.imkit.widget.adapter;

/**
 * Empty here, where the kit's interface declares click and long-click callbacks.
 */
public interface IViewProviderListener<T> {
}
