/*
 * Holds 168 public static final int arrays and a private constructor, and no method here reads or
 * changes the arrays. In every non-empty array the ids run in strictly ascending order, and every
 * value near 16.8 million comes before every value near 2.13 billion. Some arrays are separate
 * objects with equal contents, and four have length zero. The JVM builds all the arrays in one
 * pass when the class is first initialized, so the first read of any one field allocates every
 * array.
 */
package unnamed;

/**
 * Arrays of attribute resource ids, each one a set of attributes read together from a style.
 */
public final class StyleableIds {
    /**
     * The constructor is private and the class is final, so there can be no instance or subclass,
     * and the arrays are reached only through the class name, as in StyleableIds.attrIds1.
     */
    private StyleableIds() {}

    /**
     * Twenty-nine ids at positions 0 to 28, with 2130968905 at position 12. Inserting an id before
     * it would move it to 13 and shift every later position by one. An array field is not a
     * compile-time constant, so other classes read this same object rather than an inlined copy.
     * Because final fixes only the reference, any write to an element is seen by every reader.
     */
    public static final int[] attrIds1 = {
            2130968643,
            2130968650,
            2130968651,
            2130968809,
            2130968810,
            2130968811,
            2130968812,
            2130968813,
            2130968814,
            2130968852,
            2130968875,
            2130968876,
            2130968905,
            2130969007,
            2130969013,
            2130969021,
            2130969022,
            2130969025,
            2130969038,
            2130969055,
            2130969181,
            2130969261,
            2130969319,
            2130969327,
            2130969328,
            2130969446,
            2130969449,
            2130969540,
            2130969550
    };
    /**
     * A single id, which also opens attrIds43 and attrIds83. A lone element is trivially in order.
     */
    public static final int[] attrIds2 = {
            16842931
    };
    /**
     * Holds only 16843071, which is at position 0 in attrIds31 and at position 3 in attrIds160.
     */
    public static final int[] attrIds3 = {
            16843071
    };
    /**
     * Length zero, so a loop over it runs no times and any index, even 0, throws
     * ArrayIndexOutOfBoundsException. attrIds75, attrIds76 and attrIds77 are separate zero-length
     * arrays: they are equal by content but not by ==.
     */
    public static final int[] attrIds4 = new int[0];
    /**
     * Five of these six ids also appear in attrIds1. The extra one, 2130968763, takes position 2
     * because it falls between 2130968650 and 2130969007.
     */
    public static final int[] attrIds5 = {
            2130968643,
            2130968650,
            2130968763,
            2130969007,
            2130969449,
            2130969550
    };
    public static final int[] attrIds6 = {
            2130968932,
            2130969042
    };
    /**
     * Five ids. 16842755 at position 0 is shared with attrIds47, attrIds66, attrIds67, attrIds68
     * and attrIds112, and 2130968576 at position 1 is shared with attrIds113.
     */
    public static final int[] attrIds7 = {
            16842755,
            2130968576,
            2130968855,
            2130968856,
            2130969486
    };
    /**
     * Eight ids: one small id, 16842994, at position 0, then seven large ones.
     */
    public static final int[] attrIds8 = {
            16842994,
            2130968699,
            2130968700,
            2130969169,
            2130969170,
            2130969257,
            2130969393,
            2130969402
    };
    /**
     * Six small ids, identical in value and order to attrIds147. The two are distinct objects, so
     * a change to one leaves the other as it was.
     */
    public static final int[] attrIds9 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * 16843161 is at position 1 here, at position 0 in attrIds11, and is the only entry in
     * attrIds148. The same id can therefore sit at different positions in different arrays.
     */
    public static final int[] attrIds10 = {
            16842960,
            16843161
    };
    /**
     * Four small ids starting with 16843161. The other three, 16843849 to 16843851, are
     * consecutive.
     */
    public static final int[] attrIds11 = {
            16843161,
            16843849,
            16843850,
            16843851
    };
    /**
     * Eight ids: three small, then five large, with 2130968905 at position 3.
     */
    public static final int[] attrIds12 = {
            16842964,
            16843919,
            16844096,
            2130968905,
            2130968933,
            2130969159,
            2130969160,
            2130969438
    };
    /**
     * Four ids from 2130969432 to 2130969436, with 2130969434 left out. That value appears instead
     * at position 7 in attrIds96.
     */
    public static final int[] attrIds13 = {
            2130969432,
            2130969433,
            2130969435,
            2130969436
    };
    /**
     * Two consecutive ids, 2130969156 and 2130969157.
     */
    public static final int[] attrIds14 = {
            2130969156,
            2130969157
    };
    /**
     * Four ids: one small, then three large. The trailing 2130969538 and 2130969539 are
     * consecutive.
     */
    public static final int[] attrIds15 = {
            16843033,
            2130969420,
            2130969538,
            2130969539
    };
    /**
     * Four ids: one small, then the consecutive run 2130969535 to 2130969537.
     */
    public static final int[] attrIds16 = {
            16843074,
            2130969535,
            2130969536,
            2130969537
    };
    /**
     * Seven small ids and no large ones. 16843117 to 16843120 form a run of four at positions 1 to
     * 4.
     */
    public static final int[] attrIds17 = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    /**
     * Twenty-one ids, with 16842804 at position 0. 2130968982 and 2130968991 at positions 15 and
     * 16, and 2130969491 and 2130969521 at 19 and 20, also end attrIds155, where they sit at
     * positions 12 to 15.
     */
    public static final int[] attrIds18 = {
            16842804,
            2130968636,
            2130968637,
            2130968638,
            2130968639,
            2130968640,
            2130968888,
            2130968889,
            2130968890,
            2130968891,
            2130968893,
            2130968894,
            2130968895,
            2130968896,
            2130968957,
            2130968982,
            2130968991,
            2130969078,
            2130969163,
            2130969491,
            2130969521
    };
    /**
     * At 125 entries this is the longest array here, with valid positions 0 to 124. Two small ids
     * sit at 0 and 1, then 123 large ones end with 2130969615. A linear scan for a value can take
     * all 125 steps, while the sorted order also allows Arrays.binarySearch, which requires
     * ascending input.
     */
    public static final int[] attrIds19 = {
            16842839,
            16842926,
            2130968577,
            2130968578,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968591,
            2130968592,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968611,
            2130968614,
            2130968615,
            2130968616,
            2130968617,
            2130968635,
            2130968674,
            2130968692,
            2130968693,
            2130968694,
            2130968695,
            2130968696,
            2130968702,
            2130968703,
            2130968724,
            2130968731,
            2130968769,
            2130968770,
            2130968771,
            2130968773,
            2130968774,
            2130968775,
            2130968776,
            2130968789,
            2130968790,
            2130968798,
            2130968822,
            2130968872,
            2130968873,
            2130968874,
            2130968880,
            2130968882,
            2130968899,
            2130968900,
            2130968902,
            2130968903,
            2130968904,
            2130969021,
            2130969036,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969171,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969178,
            2130969179,
            2130969287,
            2130969288,
            2130969289,
            2130969318,
            2130969320,
            2130969333,
            2130969335,
            2130969336,
            2130969337,
            2130969371,
            2130969372,
            2130969373,
            2130969374,
            2130969417,
            2130969418,
            2130969457,
            2130969502,
            2130969504,
            2130969505,
            2130969506,
            2130969508,
            2130969509,
            2130969510,
            2130969511,
            2130969515,
            2130969516,
            2130969552,
            2130969553,
            2130969554,
            2130969555,
            2130969596,
            2130969606,
            2130969607,
            2130969608,
            2130969609,
            2130969610,
            2130969611,
            2130969612,
            2130969613,
            2130969614,
            2130969615
    };
    /**
     * Holds only 2130969352, which is at position 8 in attrIds123.
     */
    public static final int[] attrIds20 = {
            2130969352
    };
    /**
     * Seven large ids. The first, 2130968644, is also the second entry of attrIds88.
     */
    public static final int[] attrIds21 = {
            2130968644,
            2130968654,
            2130968656,
            2130969023,
            2130969220,
            2130969267,
            2130969595
    };
    /**
     * Eleven ids. The last three, 2130969281, 2130969283 and 2130969284 at positions 8 to 10, make
     * up the whole of attrIds72, where they sit at 0 to 2.
     */
    public static final int[] attrIds22 = {
            2130968652,
            2130968905,
            2130968943,
            2130968944,
            2130968945,
            2130968946,
            2130968947,
            2130969014,
            2130969281,
            2130969283,
            2130969284
    };
    /**
     * Twelve large ids. Several of them, including 2130969047, 2130969052, 2130969053 and
     * 2130969229, also appear in attrIds118.
     */
    public static final int[] attrIds23 = {
            2130968652,
            2130968905,
            2130969047,
            2130969050,
            2130969052,
            2130969053,
            2130969056,
            2130969068,
            2130969069,
            2130969070,
            2130969077,
            2130969229
    };
    /**
     * Thirteen ids: one small, 16843840, then twelve large. The last two, 2130969379 and
     * 2130969382, are the pair that makes up attrIds99.
     */
    public static final int[] attrIds24 = {
            16843840,
            2130968652,
            2130968664,
            2130968665,
            2130968666,
            2130968667,
            2130968668,
            2130968670,
            2130968671,
            2130968672,
            2130968997,
            2130969379,
            2130969382
    };
    /**
     * Two consecutive ids, 2130969230 and 2130969231.
     */
    public static final int[] attrIds25 = {
            2130969230,
            2130969231
    };
    public static final int[] attrIds26 = {
            2130968620
    };
    public static final int[] attrIds27 = {
            2130969225,
            2130969236,
            2130969440
    };
    public static final int[] attrIds28 = {
            2130968857,
            2130968862,
            2130968908,
            2130968926,
            2130969162,
            2130969424,
            2130969518
    };
    /**
     * Nine large ids, from 2130968707 up to 2130969605.
     */
    public static final int[] attrIds29 = {
            2130968707,
            2130968844,
            2130969247,
            2130969265,
            2130969269,
            2130969326,
            2130969375,
            2130969377,
            2130969605
    };
    public static final int[] attrIds30 = {
            2130969332,
            2130969384
    };
    /**
     * Thirteen ids. 16843071 and 16843072 sit at 0 and 1. Next come 2130968715 to 2130968721
     * without 2130968718, which attrIds96 holds, and then the run 2130968815 to 2130968819.
     */
    public static final int[] attrIds31 = {
            16843071,
            16843072,
            2130968715,
            2130968716,
            2130968717,
            2130968719,
            2130968720,
            2130968721,
            2130968815,
            2130968816,
            2130968817,
            2130968818,
            2130968819
    };
    /**
     * Forty-one ids: six small at positions 0 to 5 and 35 large from 6 to 40. The stretch from
     * 2130968727 to 2130968762 has gaps, so neighbouring positions do not always hold neighbouring
     * values.
     */
    public static final int[] attrIds32 = {
            16842804,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968727,
            2130968728,
            2130968729,
            2130968730,
            2130968732,
            2130968733,
            2130968734,
            2130968736,
            2130968737,
            2130968738,
            2130968739,
            2130968740,
            2130968741,
            2130968742,
            2130968747,
            2130968748,
            2130968749,
            2130968751,
            2130968756,
            2130968757,
            2130968758,
            2130968759,
            2130968760,
            2130968761,
            2130968762,
            2130968917,
            2130969012,
            2130969026,
            2130969030,
            2130969355,
            2130969379,
            2130969382,
            2130969390,
            2130969517,
            2130969522
    };
    /**
     * Seven ids. 2130969376 and 2130969404 are at positions 4 and 6 here and also appear in
     * attrIds93, at positions 1 and 2.
     */
    public static final int[] attrIds33 = {
            2130968726,
            2130968743,
            2130968744,
            2130968745,
            2130969376,
            2130969403,
            2130969404
    };
    /**
     * Seventeen large ids, with the run 2130968934 to 2130968940 at positions 3 to 9.
     */
    public static final int[] attrIds34 = {
            2130968766,
            2130968767,
            2130968820,
            2130968934,
            2130968935,
            2130968936,
            2130968937,
            2130968938,
            2130968939,
            2130968940,
            2130969224,
            2130969361,
            2130969363,
            2130969439,
            2130969540,
            2130969541,
            2130969551
    };
    /**
     * Two consecutive ids, 2130969092 and 2130969093.
     */
    public static final int[] attrIds35 = {
            2130969092,
            2130969093
    };
    /**
     * Three ids: two small, then 2130968621.
     */
    public static final int[] attrIds36 = {
            16843173,
            16843551,
            2130968621
    };
    /**
     * Four ids. 2130968704 at position 2 is also the first entry of attrIds97 and attrIds98.
     */
    public static final int[] attrIds37 = {
            16843015,
            2130968697,
            2130968704,
            2130968705
    };
    /**
     * One hundred ten ids at positions 0 to 109: 27 small at 0 to 26, then 83 large. It differs
     * from attrIds41 only in holding 2130969597 and lacking 16843189, 16843190 and 2130968870. The
     * two arrays agree position for position only up to 12; at 13 this one holds 16843551 and
     * attrIds41 holds 16843189.
     */
    public static final int[] attrIds38 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968625,
            2130968659,
            2130968660,
            2130968661,
            2130968723,
            2130968804,
            2130968805,
            2130968887,
            2130968962,
            2130968963,
            2130968964,
            2130968965,
            2130968966,
            2130968967,
            2130968968,
            2130968969,
            2130968970,
            2130968971,
            2130968972,
            2130968973,
            2130968974,
            2130968976,
            2130968977,
            2130968978,
            2130968979,
            2130968980,
            2130969094,
            2130969095,
            2130969096,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969103,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969119,
            2130969120,
            2130969121,
            2130969122,
            2130969123,
            2130969124,
            2130969125,
            2130969126,
            2130969127,
            2130969128,
            2130969129,
            2130969130,
            2130969131,
            2130969132,
            2130969133,
            2130969134,
            2130969135,
            2130969137,
            2130969138,
            2130969142,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969251,
            2130969252,
            2130969295,
            2130969305,
            2130969570,
            2130969572,
            2130969597
    };
    /**
     * Ninety-one ids: 14 small at positions 0 to 13 and 77 large. Unlike attrIds38 and attrIds41,
     * it holds 16842965 to 16842969, 2130969085 and 2130969154, and like them it has the full run
     * 2130969094 to 2130969135.
     */
    public static final int[] attrIds39 = {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843840,
            2130968659,
            2130968660,
            2130968661,
            2130968723,
            2130968801,
            2130968804,
            2130968805,
            2130968962,
            2130968963,
            2130968964,
            2130968965,
            2130968966,
            2130968967,
            2130968968,
            2130968969,
            2130968970,
            2130968971,
            2130968972,
            2130968973,
            2130968974,
            2130968976,
            2130968977,
            2130968978,
            2130968979,
            2130968980,
            2130969085,
            2130969094,
            2130969095,
            2130969096,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969103,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969119,
            2130969120,
            2130969121,
            2130969122,
            2130969123,
            2130969124,
            2130969125,
            2130969126,
            2130969127,
            2130969128,
            2130969129,
            2130969130,
            2130969131,
            2130969132,
            2130969133,
            2130969134,
            2130969135,
            2130969137,
            2130969138,
            2130969142,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969154
    };
    public static final int[] attrIds40 = {
            2130968807,
            2130969309
    };
    /**
     * One hundred twelve ids at positions 0 to 111: 29 small at 0 to 28, then 83 large. Compared
     * with attrIds38, the extra 16843189 and 16843190 sit at 13 and 14 and the extra 2130968870 at
     * 36.
     */
    public static final int[] attrIds41 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968625,
            2130968659,
            2130968660,
            2130968661,
            2130968723,
            2130968804,
            2130968805,
            2130968870,
            2130968887,
            2130968962,
            2130968963,
            2130968964,
            2130968965,
            2130968966,
            2130968967,
            2130968968,
            2130968969,
            2130968970,
            2130968971,
            2130968972,
            2130968973,
            2130968974,
            2130968976,
            2130968977,
            2130968978,
            2130968979,
            2130968980,
            2130969094,
            2130969095,
            2130969096,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969103,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969119,
            2130969120,
            2130969121,
            2130969122,
            2130969123,
            2130969124,
            2130969125,
            2130969126,
            2130969127,
            2130969128,
            2130969129,
            2130969130,
            2130969131,
            2130969132,
            2130969133,
            2130969134,
            2130969135,
            2130969137,
            2130969138,
            2130969142,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969251,
            2130969252,
            2130969295,
            2130969305,
            2130969570,
            2130969572
    };
    public static final int[] attrIds42 = {
            2130969074,
            2130969437
    };
    /**
     * Seven ids, starting with 16842931. It holds 2130969136, which the runs in attrIds38,
     * attrIds39 and attrIds41 skip by going straight from 2130969135 to 2130969137.
     */
    public static final int[] attrIds43 = {
            16842931,
            2130969089,
            2130969090,
            2130969091,
            2130969136,
            2130969148,
            2130969149
    };
    /**
     * Nine ids: 2130968634, then 2130968846 to 2130968854 without 2130968852, which attrIds1 holds
     * at position 9.
     */
    public static final int[] attrIds44 = {
            2130968634,
            2130968846,
            2130968847,
            2130968848,
            2130968849,
            2130968850,
            2130968851,
            2130968853,
            2130968854
    };
    public static final int[] attrIds45 = {
            2130969276,
            2130969277,
            2130969490,
            2130969514
    };
    /**
     * Thirteen large ids, including the run 2130969364 to 2130969368 at positions 6 to 10.
     */
    public static final int[] attrIds46 = {
            2130968612,
            2130968613,
            2130968658,
            2130968691,
            2130969310,
            2130969311,
            2130969364,
            2130969365,
            2130969366,
            2130969367,
            2130969368,
            2130969561,
            2130969586
    };
    /**
     * Holds only 16842755, the same single value as attrIds68 but in a separate array object.
     */
    public static final int[] attrIds47 = {
            16842755
    };
    public static final int[] attrIds48 = {
            2130968632,
            2130968633,
            2130968657,
            2130968768,
            2130968892,
            2130968996,
            2130969416,
            2130969525
    };
    /**
     * Holds only 2130968905, which also appears in attrIds1, attrIds12, attrIds22, attrIds23,
     * attrIds55, attrIds59, attrIds92, attrIds118 and attrIds144.
     */
    public static final int[] attrIds49 = {
            2130968905
    };
    /**
     * Same single id as attrIds51 but a separate array. 2130969246 is at position 0 in attrIds52
     * and at position 2 in attrIds53.
     */
    public static final int[] attrIds50 = {
            2130969246
    };
    /**
     * Equal in content to attrIds50, so Arrays.equals reports true for the pair while == reports
     * false.
     */
    public static final int[] attrIds51 = {
            2130969246
    };
    public static final int[] attrIds52 = {
            2130969246,
            2130969329
    };
    /**
     * Three ids. 2130969246 comes last because 2130969002 and 2130969003 are smaller.
     */
    public static final int[] attrIds53 = {
            2130969002,
            2130969003,
            2130969246
    };
    /**
     * Ten large ids. 2130969039 to 2130969041 form a run at positions 1 to 3.
     */
    public static final int[] attrIds54 = {
            2130968627,
            2130969039,
            2130969040,
            2130969041,
            2130969071,
            2130969378,
            2130969394,
            2130969395,
            2130969430,
            2130969444
    };
    /**
     * Five large ids. 2130969012 and 2130969390 also appear in both attrIds32 and attrIds59.
     */
    public static final int[] attrIds55 = {
            2130968905,
            2130968941,
            2130969012,
            2130969390,
            2130969398
    };
    /**
     * Two consecutive ids. The first, 2130968662, is also the whole of attrIds60.
     */
    public static final int[] attrIds56 = {
            2130968662,
            2130968663
    };
    /**
     * Twelve large ids, with the runs 2130968877 to 2130968879 and 2130969386 to 2130969388.
     */
    public static final int[] attrIds57 = {
            2130968618,
            2130968619,
            2130968877,
            2130968878,
            2130968879,
            2130968958,
            2130968959,
            2130969072,
            2130969223,
            2130969386,
            2130969387,
            2130969388
    };
    public static final int[] attrIds58 = {
            2130969088,
            2130969139,
            2130969140,
            2130969141,
            2130969150,
            2130969151,
            2130969152,
            2130969153,
            2130969155,
            2130969158
    };
    /**
     * Seventeen ids: one small, 16842766, then sixteen large. It shares 2130968652, 2130968653,
     * 2130968905, 2130969379 and 2130969382 with attrIds92.
     */
    public static final int[] attrIds59 = {
            16842766,
            2130968652,
            2130968653,
            2130968673,
            2130968905,
            2130968917,
            2130968948,
            2130968949,
            2130969012,
            2130969024,
            2130969222,
            2130969325,
            2130969355,
            2130969379,
            2130969382,
            2130969390,
            2130969588
    };
    /**
     * Holds only 2130968662, which is also at position 0 in attrIds56.
     */
    public static final int[] attrIds60 = {
            2130968662
    };
    public static final int[] attrIds61 = {
            2130969064,
            2130969164
    };
    /**
     * Seven consecutive ids, 2130968983 to 2130968989, so position p holds 2130968983 plus p. That
     * formula holds only while the run stays unbroken.
     */
    public static final int[] attrIds62 = {
            2130968983,
            2130968984,
            2130968985,
            2130968986,
            2130968987,
            2130968988,
            2130968989
    };
    /**
     * Ten ids: five small at positions 0 to 4, then five large. 2130968991 at position 7 also
     * appears in attrIds18 and attrIds155.
     */
    public static final int[] attrIds63 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968981,
            2130968990,
            2130968991,
            2130968992,
            2130969577
    };
    /**
     * Three ids: two small, then one large.
     */
    public static final int[] attrIds64 = {
            16843017,
            16843264,
            2130968993
    };
    public static final int[] attrIds65 = {
            2130968994
    };
    /**
     * Three small ids. With attrIds67 and attrIds68 this forms a chain in which each array drops
     * one id from the one before: first 16842960, then 16842961.
     */
    public static final int[] attrIds66 = {
            16842755,
            16842960,
            16842961
    };
    /**
     * 16842961 sits at position 1 here but at position 2 in attrIds66, because 16842960 is absent.
     */
    public static final int[] attrIds67 = {
            16842755,
            16842961
    };
    /**
     * Same single value as attrIds47, in a separate array.
     */
    public static final int[] attrIds68 = {
            16842755
    };
    /**
     * Twelve small ids and no large ones. 16844048 to 16844051 occupy positions 8 to 11.
     */
    public static final int[] attrIds69 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * Two small ids. 16843173 is also the first entry of attrIds36.
     */
    public static final int[] attrIds70 = {
            16843173,
            16844052
    };
    /**
     * Nine large ids, with 2130969356 to 2130969358 at positions 5 to 7.
     */
    public static final int[] attrIds71 = {
            2130968623,
            2130968690,
            2130968821,
            2130968842,
            2130969279,
            2130969356,
            2130969357,
            2130969358,
            2130969599
    };
    /**
     * Three ids, identical to the last three of attrIds22.
     */
    public static final int[] attrIds72 = {
            2130969281,
            2130969283,
            2130969284
    };
    /**
     * Eighteen ids. The small run 16843551 to 16843560 fills positions 0 to 9, followed by
     * 16843770 and 16843840, then six large ids. Its small part without 16843551 is exactly
     * attrIds161.
     */
    public static final int[] attrIds73 = {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968845,
            2130968995,
            2130969251,
            2130969253,
            2130969570,
            2130969572
    };
    /**
     * Twenty ids whose first 16 match attrIds79 position for position. The last four run from
     * 2130969601 to 2130969604, so 2130969601 is at position 16 here but at 17 in attrIds79.
     * Compared with attrIds73, 16843552 and 16843553 are absent.
     */
    public static final int[] attrIds74 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968845,
            2130968995,
            2130969251,
            2130969253,
            2130969570,
            2130969572,
            2130969601,
            2130969602,
            2130969603,
            2130969604
    };
    /**
     * Zero-length, like attrIds4, attrIds76 and attrIds77. Any loop over it does nothing.
     */
    public static final int[] attrIds75 = new int[0];
    public static final int[] attrIds76 = new int[0];
    public static final int[] attrIds77 = new int[0];
    /**
     * Twelve large ids and no small ones, from 2130968845 to 2130969570.
     */
    public static final int[] attrIds78 = {
            2130968845,
            2130968887,
            2130968995,
            2130969073,
            2130969253,
            2130969295,
            2130969300,
            2130969301,
            2130969302,
            2130969303,
            2130969405,
            2130969570
    };
    /**
     * Twenty ids sharing their first 16 with attrIds74. It ends with 2130969600 to 2130969603, one
     * lower at each of the last four slots than the tail of attrIds74.
     */
    public static final int[] attrIds79 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968845,
            2130968995,
            2130969251,
            2130969253,
            2130969570,
            2130969572,
            2130969600,
            2130969601,
            2130969602,
            2130969603
    };
    /**
     * Ten large ids, with 2130969253 to 2130969255 at positions 1 to 3 and 2130969574 to
     * 2130969576 at 7 to 9.
     */
    public static final int[] attrIds80 = {
            2130968995,
            2130969253,
            2130969254,
            2130969255,
            2130969270,
            2130969272,
            2130969273,
            2130969574,
            2130969575,
            2130969576
    };
    /**
     * Sixty-eight ids: nine small at positions 0 to 8, then 59 large. Its run from 2130969094 to
     * 2130969135 skips 2130969125, so 2130969124 is at position 45 and 2130969126 at 46.
     * attrIds127 holds the skipped id.
     */
    public static final int[] attrIds81 = {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968659,
            2130968660,
            2130968661,
            2130968723,
            2130968804,
            2130968805,
            2130969094,
            2130969095,
            2130969096,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969103,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969119,
            2130969120,
            2130969121,
            2130969122,
            2130969123,
            2130969124,
            2130969126,
            2130969127,
            2130969128,
            2130969129,
            2130969130,
            2130969131,
            2130969132,
            2130969133,
            2130969134,
            2130969135,
            2130969137,
            2130969138,
            2130969142,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969221,
            2130969227,
            2130969235,
            2130969238
    };
    /**
     * Nine ids: five small, then four large. 16842948 is at position 1 here but at 0 in attrIds38,
     * attrIds39, attrIds41, attrIds81 and attrIds130.
     */
    public static final int[] attrIds82 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968876,
            2130968881,
            2130969228,
            2130969389
    };
    /**
     * Four small ids, with 16842931 first.
     */
    public static final int[] attrIds83 = {
            16842931,
            16842996,
            16842997,
            16843137
    };
    /**
     * Two consecutive small ids, 16843436 and 16843437.
     */
    public static final int[] attrIds84 = {
            16843436,
            16843437
    };
    /**
     * Three large ids. 2130969034 and 2130969035 are consecutive.
     */
    public static final int[] attrIds85 = {
            2130968752,
            2130969034,
            2130969035
    };
    /**
     * Twelve consecutive ids, 2130969183 to 2130969194, so position p holds 2130969183 plus p for
     * p from 0 to 11.
     */
    public static final int[] attrIds86 = {
            2130969183,
            2130969184,
            2130969185,
            2130969186,
            2130969187,
            2130969188,
            2130969189,
            2130969190,
            2130969191,
            2130969192,
            2130969193,
            2130969194
    };
    public static final int[] attrIds87 = {
            2130969232
    };
    /**
     * Twenty-six large ids ending with 2130969619, the largest value in the class. The int
     * maximum, 2147483647, is 16514028 above it, so every value is positive and signed comparison
     * gives the same ascending order as numeric comparison.
     */
    public static final int[] attrIds88 = {
            2130968624,
            2130968644,
            2130968708,
            2130968709,
            2130968710,
            2130968711,
            2130968712,
            2130968713,
            2130968714,
            2130969079,
            2130969080,
            2130969081,
            2130969082,
            2130969180,
            2130969195,
            2130969196,
            2130969578,
            2130969579,
            2130969580,
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969590,
            2130969619
    };
    /**
     * Four consecutive ids, 2130968645 to 2130968648.
     */
    public static final int[] attrIds89 = {
            2130968645,
            2130968646,
            2130968647,
            2130968648
    };
    /**
     * Five consecutive ids, 2130969197 to 2130969201.
     */
    public static final int[] attrIds90 = {
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201
    };
    /**
     * Holds only 16843296, which is also at position 2 in attrIds134.
     */
    public static final int[] attrIds91 = {
            16843296
    };
    /**
     * Twenty-one ids: six small at positions 0 to 5, then fifteen large. Its last four, from
     * position 17, equal attrIds136.
     */
    public static final int[] attrIds92 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968652,
            2130968653,
            2130968830,
            2130968905,
            2130969025,
            2130969027,
            2130969028,
            2130969029,
            2130969031,
            2130969032,
            2130969355,
            2130969379,
            2130969382,
            2130969441,
            2130969442
    };
    /**
     * Three large ids. 2130969376 and 2130969404 are also in attrIds33, but 2130968725 is not.
     */
    public static final int[] attrIds93 = {
            2130968725,
            2130969376,
            2130969404
    };
    /**
     * Nine ids: one small, then 2130968858 to 2130968861, 2130969334, and 2130969616 to
     * 2130969618.
     */
    public static final int[] attrIds94 = {
            16843277,
            2130968858,
            2130968859,
            2130968860,
            2130968861,
            2130969334,
            2130969616,
            2130969617,
            2130969618
    };
    /**
     * Ten ids. 16843191 to 16843194 at positions 0 to 3 are the same four found at positions 1 to
     * 4 of attrIds92.
     */
    public static final int[] attrIds95 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969048,
            2130969057,
            2130969058,
            2130969065,
            2130969066,
            2130969070
    };
    /**
     * Ten ids, with 16843237 at 0. Its tail from position 5 is attrIds136 with 2130969434 inserted
     * as the third element of that run.
     */
    public static final int[] attrIds96 = {
            16843237,
            2130968718,
            2130968727,
            2130968729,
            2130969355,
            2130969379,
            2130969382,
            2130969434,
            2130969441,
            2130969442
    };
    /**
     * Two ids, equal to attrIds98 but a separate array.
     */
    public static final int[] attrIds97 = {
            2130968704,
            2130969589
    };
    /**
     * A second copy of the pair in attrIds97. Its second id, 2130969589, alone forms attrIds152.
     */
    public static final int[] attrIds98 = {
            2130968704,
            2130969589
    };
    /**
     * The pair 2130969379 and 2130969382. The same pair also appears, in this order, in attrIds24,
     * attrIds32, attrIds59, attrIds92, attrIds96, attrIds136 and attrIds157.
     */
    public static final int[] attrIds99 = {
            2130969379,
            2130969382
    };
    /**
     * Two ids. attrIds101 is this pair with 16842804 put in front, so each id sits one position
     * higher there.
     */
    public static final int[] attrIds100 = {
            16844159,
            2130969163
    };
    public static final int[] attrIds101 = {
            16842804,
            16844159,
            2130969163
    };
    /**
     * Six small ids. The first five also appear in attrIds103, which lacks 16843232.
     */
    public static final int[] attrIds102 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    /**
     * Twenty-three ids: thirteen small at positions 0 to 12 and ten large from 13 to 22.
     */
    public static final int[] attrIds103 = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968590,
            2130968608,
            2130968610,
            2130968622,
            2130968808,
            2130969031,
            2130969032,
            2130969268,
            2130969385,
            2130969557
    };
    /**
     * Nine ids: seven small, with 16843052 to 16843057 at positions 1 to 6, then two large.
     */
    public static final int[] attrIds104 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969324,
            2130969443
    };
    /**
     * Six consecutive ids, 2130969239 to 2130969244.
     */
    public static final int[] attrIds105 = {
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244
    };
    public static final int[] attrIds106 = {
            2130968625,
            2130968887,
            2130969250,
            2130969252,
            2130969295,
            2130969570
    };
    public static final int[] attrIds107 = {
            2130969271,
            2130969274
    };
    /**
     * Six large ids. 2130969085 is also in attrIds39.
     */
    public static final int[] attrIds108 = {
            2130968629,
            2130968843,
            2130969085,
            2130969248,
            2130969251,
            2130969391
    };
    /**
     * Two ids. 2130969086 is also in attrIds162.
     */
    public static final int[] attrIds109 = {
            2130968863,
            2130969086
    };
    /**
     * Three consecutive ids, 2130969487 to 2130969489.
     */
    public static final int[] attrIds110 = {
            2130969487,
            2130969488,
            2130969489
    };
    /**
     * Nine ids: 16842960 at 0, then eight large ending with the run 2130969313 to 2130969316.
     */
    public static final int[] attrIds111 = {
            16842960,
            2130968871,
            2130968918,
            2130968931,
            2130969083,
            2130969313,
            2130969314,
            2130969315,
            2130969316
    };
    /**
     * Four ids: two small with 16842755 first, then two large.
     */
    public static final int[] attrIds112 = {
            16842755,
            16843245,
            2130968631,
            2130969266
    };
    /**
     * Four ids: 16844014, then 2130968576, the smallest of the large values in the class and
     * shared with attrIds7.
     */
    public static final int[] attrIds113 = {
            16844014,
            2130968576,
            2130969233,
            2130969587
    };
    public static final int[] attrIds114 = {
            2130969423
    };
    public static final int[] attrIds115 = {
            2130969258
    };
    public static final int[] attrIds116 = {
            2130968864
    };
    public static final int[] attrIds117 = {
            2130969001
    };
    /**
     * Twenty-one ids: three small at positions 0 to 2, then eighteen large from 2130968905 to
     * 2130969229.
     */
    public static final int[] attrIds118 = {
            16842964,
            16842973,
            16843039,
            2130968905,
            2130969006,
            2130969047,
            2130969049,
            2130969051,
            2130969052,
            2130969053,
            2130969054,
            2130969057,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969063,
            2130969067,
            2130969070,
            2130969229
    };
    /**
     * Two small ids, 16842753 and 16842960.
     */
    public static final int[] attrIds119 = {
            16842753,
            16842960
    };
    public static final int[] attrIds120 = {
            2130968755,
            2130969485
    };
    /**
     * Twelve large ids, ending with the run 2130969558 to 2130969560 at positions 9 to 11.
     */
    public static final int[] attrIds121 = {
            2130968883,
            2130968885,
            2130968886,
            2130969161,
            2130969217,
            2130969226,
            2130969256,
            2130969263,
            2130969275,
            2130969558,
            2130969559,
            2130969560
    };
    /**
     * Six ids, every one of them also in attrIds123 but at different positions; for example,
     * 2130968823 is at 0 here and at 1 there.
     */
    public static final int[] attrIds122 = {
            2130968823,
            2130968955,
            2130969351,
            2130969354,
            2130969396,
            2130969397
    };
    /**
     * Sixteen large ids: the six of attrIds122 plus ten more, one of which is 2130969352, the sole
     * id of attrIds20.
     */
    public static final int[] attrIds123 = {
            2130968642,
            2130968823,
            2130968867,
            2130968955,
            2130969015,
            2130969016,
            2130969312,
            2130969351,
            2130969352,
            2130969354,
            2130969396,
            2130969397,
            2130969399,
            2130969454,
            2130969591,
            2130969592
    };
    /**
     * Three ids. 16843126 is also in attrIds145.
     */
    public static final int[] attrIds124 = {
            16843126,
            16843465,
            2130969278
    };
    public static final int[] attrIds125 = {
            2130969431
    };
    public static final int[] attrIds126 = {
            2130969037,
            2130969359
    };
    /**
     * Five ids. 2130969125 at position 2 is the id that the run in attrIds81 skips, and 2130969597
     * also ends attrIds38.
     */
    public static final int[] attrIds127 = {
            16842972,
            16843551,
            2130969125,
            2130969251,
            2130969597
    };
    public static final int[] attrIds128 = {
            2130969593
    };
    public static final int[] attrIds129 = {
            2130969280,
            2130969286
    };
    /**
     * Twelve ids: three small, then the run 2130968950 to 2130968954 at positions 3 to 7, then
     * four more.
     */
    public static final int[] attrIds130 = {
            16842948,
            16842987,
            16842993,
            2130968950,
            2130968951,
            2130968952,
            2130968953,
            2130968954,
            2130969087,
            2130969353,
            2130969415,
            2130969421
    };
    /**
     * Eight consecutive ids, 2130969338 to 2130969345, so position 7 holds 2130969345.
     */
    public static final int[] attrIds131 = {
            2130969338,
            2130969339,
            2130969340,
            2130969341,
            2130969342,
            2130969343,
            2130969344,
            2130969345
    };
    public static final int[] attrIds132 = {
            2130969044
    };
    public static final int[] attrIds133 = {
            2130968669
    };
    /**
     * Seventeen ids: four small at positions 0 to 3, then thirteen large.
     */
    public static final int[] attrIds134 = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968756,
            2130968799,
            2130968865,
            2130968998,
            2130969033,
            2130969084,
            2130969330,
            2130969331,
            2130969369,
            2130969370,
            2130969445,
            2130969453,
            2130969598
    };
    /**
     * Ten ids from 2130968825 to 2130968835 without 2130968830, so 2130968831 is at position 5
     * rather than 6. 2130968830 is in attrIds92.
     */
    public static final int[] attrIds135 = {
            2130968825,
            2130968826,
            2130968827,
            2130968828,
            2130968829,
            2130968831,
            2130968832,
            2130968833,
            2130968834,
            2130968835
    };
    /**
     * Four ids, equal to the last four of attrIds92.
     */
    public static final int[] attrIds136 = {
            2130969379,
            2130969382,
            2130969441,
            2130969442
    };
    /**
     * Five large ids. 2130969490 also appears in attrIds45.
     */
    public static final int[] attrIds137 = {
            2130968701,
            2130968706,
            2130968793,
            2130969360,
            2130969490
    };
    public static final int[] attrIds138 = {
            2130969400
    };
    public static final int[] attrIds139 = {
            2130969401
    };
    /**
     * Five large ids, with 2130969297 to 2130969299 at positions 1 to 3.
     */
    public static final int[] attrIds140 = {
            2130968754,
            2130969297,
            2130969298,
            2130969299,
            2130969594
    };
    /**
     * Eighteen large ids, with the runs 2130968777 to 2130968781 and 2130969406 to 2130969410.
     */
    public static final int[] attrIds141 = {
            2130968772,
            2130968777,
            2130968778,
            2130968779,
            2130968780,
            2130968781,
            2130968788,
            2130968796,
            2130968800,
            2130968956,
            2130968999,
            2130969000,
            2130969043,
            2130969406,
            2130969407,
            2130969408,
            2130969409,
            2130969410
    };
    /**
     * Nineteen ids: five small at positions 0 to 4, then fourteen large.
     */
    public static final int[] attrIds142 = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969004,
            2130969005,
            2130969075,
            2130969076,
            2130969526,
            2130969527,
            2130969528,
            2130969532,
            2130969533,
            2130969534,
            2130969563,
            2130969564,
            2130969565,
            2130969566
    };
    /**
     * Three consecutive ids, 2130969412 to 2130969414.
     */
    public static final int[] attrIds143 = {
            2130969412,
            2130969413,
            2130969414
    };
    /**
     * Eight ids: 16843039, then seven large, among them 2130968905.
     */
    public static final int[] attrIds144 = {
            16843039,
            2130968609,
            2130968626,
            2130968649,
            2130968652,
            2130968653,
            2130968905,
            2130969218
    };
    /**
     * Five ids: four small, then 2130969319, which is also in attrIds1 and attrIds159.
     */
    public static final int[] attrIds145 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969319
    };
    /**
     * Two ids. 2130968806 is also the first entry of attrIds164.
     */
    public static final int[] attrIds146 = {
            16842960,
            2130968806
    };
    /**
     * The same six small ids as attrIds9, in a separate array.
     */
    public static final int[] attrIds147 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    public static final int[] attrIds148 = {
            16843161
    };
    public static final int[] attrIds149 = {
            2130968866
    };
    public static final int[] attrIds150 = {
            2130968884,
            2130968960,
            2130969234,
            2130969245
    };
    public static final int[] attrIds151 = {
            16843044,
            16843045,
            16843074,
            2130969392,
            2130969419,
            2130969455,
            2130969456,
            2130969458,
            2130969529,
            2130969530,
            2130969531,
            2130969562,
            2130969567,
            2130969568
    };
    /**
     * Holds only 2130969589, the second id of attrIds97 and attrIds98.
     */
    public static final int[] attrIds152 = {
            2130969589
    };
    public static final int[] attrIds153 = {
            16842754,
            16842994,
            16843087
    };
    /**
     * Twenty-five ids. 2130969459 to 2130969480 fill positions 0 to 21, then 2130969482 to
     * 2130969484 fill 22 to 24, skipping 2130969481. From position 22 on, a position no longer
     * equals the id minus 2130969459.
     */
    public static final int[] attrIds154 = {
            2130969459,
            2130969460,
            2130969461,
            2130969462,
            2130969463,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969468,
            2130969469,
            2130969470,
            2130969471,
            2130969472,
            2130969473,
            2130969474,
            2130969475,
            2130969476,
            2130969477,
            2130969478,
            2130969479,
            2130969480,
            2130969482,
            2130969483,
            2130969484
    };
    /**
     * Sixteen ids: twelve small at positions 0 to 11, then four large that also end attrIds18.
     */
    public static final int[] attrIds155 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130968982,
            2130968991,
            2130969491,
            2130969521
    };
    public static final int[] attrIds156 = {
            2130969519
    };
    /**
     * Sixty-two ids: three small at positions 0 to 2, then 59 large in short runs, such as
     * 2130968679 to 2130968689 at positions 3 to 13.
     */
    public static final int[] attrIds157 = {
            16842766,
            16842906,
            16843088,
            2130968679,
            2130968680,
            2130968681,
            2130968682,
            2130968683,
            2130968684,
            2130968685,
            2130968686,
            2130968687,
            2130968688,
            2130968689,
            2130968836,
            2130968837,
            2130968838,
            2130968839,
            2130968840,
            2130968841,
            2130968909,
            2130968910,
            2130968911,
            2130968912,
            2130968913,
            2130968914,
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968924,
            2130968925,
            2130969008,
            2130969009,
            2130969010,
            2130969011,
            2130969017,
            2130969018,
            2130969019,
            2130969020,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969306,
            2130969307,
            2130969308,
            2130969321,
            2130969322,
            2130969323,
            2130969379,
            2130969382,
            2130969425,
            2130969426,
            2130969427,
            2130969428,
            2130969429,
            2130969450,
            2130969451,
            2130969452
    };
    /**
     * Three ids: 16842804, then the consecutive pair 2130968915 and 2130968916.
     */
    public static final int[] attrIds158 = {
            16842804,
            2130968915,
            2130968916
    };
    /**
     * Thirty ids: two small at 0 and 1, then 28 large. It holds 2130968809 to 2130968814 at
     * positions 5 to 10, the same run attrIds1 has at positions 3 to 8.
     */
    public static final int[] attrIds159 = {
            16842927,
            16843072,
            2130968698,
            2130968764,
            2130968765,
            2130968809,
            2130968810,
            2130968811,
            2130968812,
            2130968813,
            2130968814,
            2130969181,
            2130969182,
            2130969219,
            2130969229,
            2130969259,
            2130969260,
            2130969319,
            2130969446,
            2130969447,
            2130969448,
            2130969540,
            2130969542,
            2130969543,
            2130969544,
            2130969545,
            2130969546,
            2130969547,
            2130969548,
            2130969549
    };
    /**
     * Seven ids: six small, then 2130968652.
     */
    public static final int[] attrIds160 = {
            16842804,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968652
    };
    /**
     * Eleven small ids and no large ones: 16843552 to 16843560 at positions 0 to 8, then 16843770
     * and 16843840.
     */
    public static final int[] attrIds161 = {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840
    };
    /**
     * Eleven ids: 16842960, then ten large.
     */
    public static final int[] attrIds162 = {
            16842960,
            2130968641,
            2130968802,
            2130968803,
            2130968901,
            2130969086,
            2130969249,
            2130969295,
            2130969422,
            2130969569,
            2130969571
    };
    /**
     * Four consecutive ids, 2130968927 to 2130968930.
     */
    public static final int[] attrIds163 = {
            2130968927,
            2130968928,
            2130968929,
            2130968930
    };
    /**
     * Five ids: 2130968806, then the run 2130969347 to 2130969350.
     */
    public static final int[] attrIds164 = {
            2130968806,
            2130969347,
            2130969348,
            2130969349,
            2130969350
    };
    /**
     * Five ids. 16842752 at position 0 is the smallest value in the class.
     */
    public static final int[] attrIds165 = {
            16842752,
            16842970,
            2130969282,
            2130969285,
            2130969523
    };
    /**
     * Three ids: 16842964, then the consecutive pair 2130968652 and 2130968653.
     */
    public static final int[] attrIds166 = {
            16842964,
            2130968652,
            2130968653
    };
    /**
     * Holds only 16842948, the id that opens attrIds38, attrIds39, attrIds41, attrIds81 and
     * attrIds130.
     */
    public static final int[] attrIds167 = {
            16842948
    };
    /**
     * Three small ids. 16842994 and 16842995 are consecutive.
     */
    public static final int[] attrIds168 = {
            16842960,
            16842994,
            16842995
    };
}
