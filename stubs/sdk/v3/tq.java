// Stand-in for the Google Mobile Ads SDK (not served): the options type that mediation's native ad configuration takes.
package v3;

/** The native ad options handed to a mediation adapter (type only). */
public class tq {
}
