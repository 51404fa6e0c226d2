/*
 * A single-method callback whose holder calls taskEnd when a task finishes.
 */
package upgrade.listener;

public interface DownLoadAdListener {

    void taskEnd();

}
