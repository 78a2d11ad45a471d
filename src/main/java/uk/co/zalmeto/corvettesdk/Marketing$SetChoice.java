/*
 * One marketing choice to post: category, medium, brand and whether the customer opts in.
 */
package uk.co.zalmeto.corvettesdk;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class Marketing$SetChoice {
    public String category;
    public String medium;
    public boolean optedIn;
    public String brand;
}
