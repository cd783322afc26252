// Stand-in for the ad network SDK's error: a code and a description.
package c.a.d.b;

public class p {
    private final String code;
    private final String desc;

    public p(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The description. */
    public String b() {
        return desc;
    }

    /** The code. */
    public String c() {
        return code;
    }

    /** Code and description in one line. */
    public String f() {
        return "code[" + code + "], desc[" + desc + "]";
    }

    /** The error for a placement that has no ad to give (an empty placement id). */
    public static p noFill() {
        return new p("4001", "no fill");
    }
}
