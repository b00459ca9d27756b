// Stand-in for an SDK's component base (not served): the base of SDK components
package app.component;

public class BaseComponent {
}
