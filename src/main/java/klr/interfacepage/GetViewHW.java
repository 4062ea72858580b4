/*
 * Callback interface whose single method receives an int array.
 */
package klr.interfacepage;

public interface GetViewHW {
    void GetHW(int[] wh);
}
