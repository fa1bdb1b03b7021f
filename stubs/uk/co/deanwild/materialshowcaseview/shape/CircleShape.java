// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, JitPack only, not served):
// the default round highlight.
package uk.co.deanwild.materialshowcaseview.shape;

public class CircleShape implements Shape {
}
