// Stand-in for the ads SDK's ad request (the stand-in ads load the same plain ad whatever it asks).
package z5;

public class f_2 {
}
