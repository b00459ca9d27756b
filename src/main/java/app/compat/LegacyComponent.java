/*
 * An empty, deprecated subclass that inherits everything from BaseComponent unchanged.
 */
package app.compat;

@Deprecated
public class LegacyComponent extends app.component.BaseComponent {
}
