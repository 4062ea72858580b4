/*
 * Declares the MSCDownloadManger class, which has no members.
 */
package klr.web;

public class MSCDownloadManger {
}
