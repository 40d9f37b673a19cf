// Stand-in for a Kotlin stdlib base class (platform implementations) that the regex engine base extends; no members are used.
package base;

public abstract class BaseComponent {
}
